/*
 * Checks the event handler implementation, cast to its concrete class because handleWarning and
 * the three-argument variants are not on the interface. Two loggers are captured: UABLogger
 * receives every message tagged with its type in brackets, while the class's own logger receives
 * the info and error calls that carry a cause and the prompted warning. The prompt test also
 * checks that the dialog is shown before anything is logged.
 */
package research.ch.cern.unicos.plugins.olproc.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.TestSupport;
import research.ch.cern.unicos.userreport.UserReportGenerator;

class OlprocEventHandlerImplTest {

    private final OlprocEventHandlerImpl handler = (OlprocEventHandlerImpl)
            new AnnotationConfigApplicationContext("research.ch.cern.unicos").getBean(IOlprocEventHandler.class);
    private final List<String> uab = TestSupport.capture(Logger.getLogger("UABLogger"));
    private final List<String> own = TestSupport.capture(Logger.getLogger(OlprocEventHandlerImpl.class.getName()));

    @Test
    void messagesReachTheLoggerHandlerWithTheirType() {
        final Exception cause = new IllegalStateException("cause");
        handler.handleInfo("i", UserReportGenerator.type.DATA);
        handler.handleWarning("w", UserReportGenerator.type.PROGRAM);
        handler.handleError("e", UserReportGenerator.type.DATA);
        handler.handleWarning("w2", UserReportGenerator.type.DATA, cause);
        handler.handleInfo("i2", UserReportGenerator.type.DATA, cause);
        handler.handleError("e2", UserReportGenerator.type.PROGRAM, cause);

        // Every call appears in order with its type, and a cause adds its message at the end.
        assertEquals(List.of("INFO [DATA] i", "WARNING [PROGRAM] w", "SEVERE [DATA] e", "WARNING [DATA] w2 cause",
                "INFO [DATA] i2 cause", "SEVERE [PROGRAM] e2 cause"), uab);
        // The warning with a cause, w2, is absent here, so the class's own logger does not receive
        // every call that has a cause.
        assertEquals(List.of("INFO i2 cause", "SEVERE e2 cause"), own);
    }

    @Test
    void promptShowsItsDialogBeforeLogging() throws Exception {
        final List<String> atShow = new ArrayList<>();
        // Started before the prompt call, which waits for the dialog; the check records the dialog
        // title and whatever UABLogger held while the dialog was showing.
        final CompletableFuture<Void> answered = TestSupport.answer("OK", dialog -> {
            atShow.add(dialog.getTitle());
            atShow.addAll(uab);
        });

        handler.handleWarningWithPrompt(new IllegalStateException("cause"), "careful");

        // Waits for the answer and rethrows if no dialog with OK appeared.
        answered.get();
        // Only the title was recorded, so UABLogger was still empty while the dialog was showing:
        // logging happens after the dialog closes.
        assertEquals(List.of("Warning"), atShow);
        // The prompted warning is logged with type PROGRAM.
        assertEquals(List.of("WARNING [PROGRAM] careful cause"), uab);
        assertEquals(List.of("WARNING careful cause"), own);
    }
}
