// Stand-in for the host application's class of the same name: writes to the java.util.logging
// logger "UABLogger" instead of the host's user report.
package research.ch.cern.unicos.core.extended.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Named;

import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class UABLoggerHandlerImpl {

    private static final Logger LOGGER = Logger.getLogger("UABLogger");

    public void handleInfo(final String msg, final UserReportGenerator.type type) {
        handleInfo(msg, type, null);
    }

    public void handleInfo(final String msg, final UserReportGenerator.type type, final Exception e) {
        log(Level.INFO, msg, type, e);
    }

    public void handleWarning(final String msg, final UserReportGenerator.type type) {
        handleWarning(msg, type, null);
    }

    public void handleWarning(final String msg, final UserReportGenerator.type type, final Exception e) {
        log(Level.WARNING, msg, type, e);
    }

    public void handleError(final String msg, final UserReportGenerator.type type) {
        handleError(msg, type, null);
    }

    public void handleError(final String msg, final UserReportGenerator.type type, final Exception e) {
        log(Level.SEVERE, msg, type, e);
    }

    private static void log(final Level level, final String msg, final UserReportGenerator.type type,
            final Exception e) {
        LOGGER.log(level, "[" + type + "] " + msg, e);
    }
}
