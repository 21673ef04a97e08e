/*
 * Base panel with a macro text area above a label that shows the caret position. Each caret move
 * recomputes the row and column, and focus changes are passed to abstract hooks in subclasses.
 * Content arrives either through setMacroContent or through a LoadScriptContentEvent received by
 * updateScript, and both paths re-enable the editor before replacing its text.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.scriptpanel;

import com.google.common.eventbus.Subscribe;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.text.BadLocationException;

import research.ch.cern.unicos.plugins.olproc.common.view.events.LoadScriptContentEvent;
import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

@SuppressWarnings("serial")
public abstract class AbstractScriptPanel extends VerticalStackPanel {

    /**
     * Protected so that subclasses can read and edit the script text directly.
     */
    protected final JTextArea scriptContent = new JTextArea();
    private final CursorPositionLabelPanel cursorPositionLabelPanel = new CursorPositionLabelPanel();

    protected AbstractScriptPanel() {
        super();

        scriptContent.setRows(8);
        scriptContent.setToolTipText("Content of the selected macro (press F1 to obtain help)");
        scriptContent.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(final FocusEvent evt) {
                scriptContentFocusGained(evt);
            }

            @Override
            public void focusLost(final FocusEvent evt) {
                scriptContentFocusLost(evt);
            }
        });
        // Keeps the position label in step with every caret move, including moves caused by typing
        // and by setText.
        scriptContent.addCaretListener(this::scriptContentCaretUpdate);
        scriptContent.setEnabled(true);
        scriptContent.setVisible(true);

        add(UIFactory.encloseInFillingScrollPane(scriptContent));
        add(cursorPositionLabelPanel);
    }

    protected abstract void scriptContentFocusLost(FocusEvent evt);

    protected abstract void scriptContentFocusGained(FocusEvent evt);

    /**
     * Row and column are zero-based: for text "ab\ncd" with the caret at offset 4, the row is 1,
     * the line starts at offset 3, and the column is 4 - 3 = 1.
     */
    private void scriptContentCaretUpdate(final CaretEvent event) {
        final int caretPosition = scriptContent.getCaretPosition();
        int rowNumber = 0;
        int columnNumber = 0;

        try {
            rowNumber = scriptContent.getLineOfOffset(caretPosition);
            columnNumber = caretPosition - scriptContent.getLineStartOffset(rowNumber);
        } catch (final BadLocationException e) {
            Logger.getLogger("UABLogger").log(Level.FINEST, "Issue with script caret update", e);
        }

        cursorPositionLabelPanel.setPosition(rowNumber, columnNumber);
    }

    /**
     * Re-enables the area first, because it may have been disabled elsewhere before new content is
     * loaded.
     */
    public void setMacroContent(final String macroScript) {
        // Reset the data
        scriptContent.setEnabled(true);
        scriptContent.setText(macroScript);
    }

    @Subscribe
    public void updateScript(final LoadScriptContentEvent event) {
        setMacroContent(event.getContent());
    }
}
