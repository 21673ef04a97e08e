/*
 * Test helpers: capture attaches a handler to a logger and returns a live list of formatted
 * records, answer polls on a background thread for a showing dialog and then clicks its button or
 * closes it on the event thread, and find searches a component tree. TestView combines the Swing
 * view with the hierarchy view interface so that panels can be tested against a real view. Callers
 * start answer before the call that shows the dialog, because that call does not return until the
 * dialog closes.
 */
package research.ch.cern.unicos.plugins.olproc.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import research.ch.cern.unicos.plugins.olproc.common.presenter.IHierarchyLoadingView;
import research.ch.cern.unicos.plugins.olproc.common.view.ASwingView;

/**
 * Answers the dialogs that the code under test shows, as a user would, and collects log records.
 */
public final class TestSupport {

    /** A plug-in's view. */
    public static class TestView extends ASwingView implements IHierarchyLoadingView {
    }

    private TestSupport() {
    }

    /** The records that the logger receives from now on, as "LEVEL message". */
    public static List<String> capture(final Logger logger) {
        // The list is returned at once and grows as the logger publishes, so tests read it after
        // the calls they check.
        final List<String> records = new ArrayList<>();
        logger.addHandler(new Handler() {
            @Override
            public void publish(final LogRecord logRecord) {
                // Formats the level, the raw message and, when present, the cause's message: an
                // error logged with message "e2" and cause "cause" becomes "SEVERE e2 cause".
                records.add(logRecord.getLevel() + " " + logRecord.getMessage()
                        + (logRecord.getThrown() == null ? "" : " " + logRecord.getThrown().getMessage()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return records;
    }

    /**
     * Waits for a shown dialog, hands it to check, then presses its button with the given text, or
     * closes it when the text is null.
     */
    public static CompletableFuture<Void> answer(final String buttonText, final Consumer<JDialog> check) {
        return CompletableFuture.runAsync(() -> {
            // Gives up after 200 polls of 50 ms, about ten seconds.
            for (int i = 0; i < 200; i++) {
                for (final Window window : Window.getWindows()) {
                    // When the text is null the equals test never matches, so button stays null
                    // and only closing is possible.
                    final AbstractButton button = find(window, AbstractButton.class,
                            b -> b.getText() != null && b.getText().equals(buttonText));
                    // Matches the first showing dialog that either contains the wanted button or
                    // is to be closed; windows that are not dialogs are skipped.
                    if (window instanceof JDialog && window.isShowing() && (buttonText == null || button != null)) {
                        // The check runs on the polling thread before the answer is given, so it
                        // sees the state at the moment the dialog is showing.
                        check.accept((JDialog) window);
                        // The click or close is done on the event thread.
                        SwingUtilities.invokeLater(() -> {
                            if (buttonText == null) {
                                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                            } else {
                                button.doClick();
                            }
                        });
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (final InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Reaching here fails the returned future, which a caller sees when it calls get.
            throw new AssertionError("No dialog with " + buttonText);
        });
    }

    public static CompletableFuture<Void> answer(final String buttonText) {
        return answer(buttonText, dialog -> { });
    }

    public static <T extends Component> T find(final Container container, final Class<T> type,
            final Predicate<T> test) {
        // Searches depth-first: a component is tested before its children, the first match is
        // returned, and null is returned when nothing matches.
        for (final Component component : container.getComponents()) {
            if (type.isInstance(component) && test.test(type.cast(component))) {
                return type.cast(component);
            }
            final T found = component instanceof Container ? find((Container) component, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends Component> T find(final Container container, final Class<T> type) {
        // Returns the first component of the type.
        return find(container, type, component -> true);
    }
}
