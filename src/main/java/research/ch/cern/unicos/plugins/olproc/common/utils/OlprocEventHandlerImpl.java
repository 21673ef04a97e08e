/*
 * Reports messages from the plug-in through up to three channels: a blocking Swing message dialog,
 * the injected UAB logger handler (which takes a user-report type), and this class's
 * java.util.logging logger. The prompt variants show the dialog first and then record the message
 * with the PROGRAM report type, so nothing is recorded until the user closes the dialog. The info
 * and error overloads that take an exception write to both the UAB handler and the local logger.
 * The warning overload that takes an exception writes only to the UAB handler.
 */
package research.ch.cern.unicos.plugins.olproc.common.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.swing.JOptionPane;

import research.ch.cern.unicos.core.extended.utils.UABLoggerHandlerImpl;
import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class OlprocEventHandlerImpl implements IOlprocEventHandler {

    /**
     * Second log channel, named after this class, used next to the UAB handler when an exception
     * is available.
     */
    private static final Logger LOGGER = Logger.getLogger(OlprocEventHandlerImpl.class.getName());

    /**
     * Filled in by the injection container; every handle method goes through it, so an instance
     * built with new outside the container has it null.
     */
    @Inject
    private UABLoggerHandlerImpl uabLoggerHandler;

    /**
     * Writes to the UAB handler and the local logger directly, rather than through handleWarning,
     * so the exception also reaches the WARNING log.
     */
    @Override
    public void handleWarningWithPrompt(final Exception e, final String errorMsg) {
        showWarningMessage(errorMsg);
        uabLoggerHandler.handleWarning(errorMsg, UserReportGenerator.type.PROGRAM, e);
        LOGGER.log(Level.WARNING, errorMsg, e);
    }

    /**
     * With no exception this reaches only the UAB handler; nothing is written to the local logger.
     */
    @Override
    public void handleWarningWithPrompt(final String warningMsg) {
        showWarningMessage(warningMsg);
        handleWarning(warningMsg, UserReportGenerator.type.PROGRAM);
    }

    /**
     * The three-argument handleError also logs the exception at SEVERE locally.
     */
    @Override
    public void handleErrorWithPrompt(final Exception e, final String errorMsg) {
        showErrorMessage(errorMsg);
        handleError(errorMsg, UserReportGenerator.type.PROGRAM, e);
    }

    @Override
    public void handleErrorWithPrompt(final String errorMsg) {
        showErrorMessage(errorMsg);
        handleError(errorMsg, UserReportGenerator.type.PROGRAM);
    }

    @Override
    public void handleInfoWithPrompt(final String infoMsg) {
        showInfoMessage(infoMsg);
        handleInfo(infoMsg, UserReportGenerator.type.PROGRAM);
    }

    @Override
    public void handleInfo(final String infoMsg, final UserReportGenerator.type type) {
        uabLoggerHandler.handleInfo(infoMsg, type);
    }

    /**
     * Records at INFO in both channels, keeping the exception's stack trace.
     */
    public void handleInfo(final String infoMsg, final UserReportGenerator.type type, final Exception e) {
        uabLoggerHandler.handleInfo(infoMsg, type, e);
        LOGGER.log(Level.INFO, infoMsg, e);
    }

    public void handleWarning(final String warningMsg, final UserReportGenerator.type type) {
        uabLoggerHandler.handleWarning(warningMsg, type);
    }

    public void handleWarning(final String warningMsg, final UserReportGenerator.type type, final Exception e) {
        uabLoggerHandler.handleWarning(warningMsg, type, e);
    }

    @Override
    public void handleError(final String errorMsg, final UserReportGenerator.type type) {
        uabLoggerHandler.handleError(errorMsg, type);
    }

    public void handleError(final String errorMsg, final UserReportGenerator.type type, final Exception e) {
        uabLoggerHandler.handleError(errorMsg, type, e);
        LOGGER.log(Level.SEVERE, errorMsg, e);
    }

    /**
     * A null parent centres the dialog on the screen, and the call returns only after the user
     * dismisses it.
     */
    @Override
    public void showErrorMessage(final String errorMsg) {
        JOptionPane.showMessageDialog(null, errorMsg, "Error", JOptionPane.ERROR_MESSAGE);
    }

    @Override
    public void showWarningMessage(final String warningMsg) {
        JOptionPane.showMessageDialog(null, warningMsg, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    @Override
    public void showInfoMessage(final String infoMsg) {
        JOptionPane.showMessageDialog(null, infoMsg, "Info", JOptionPane.INFORMATION_MESSAGE);
    }

}
