// Stand-in for the host application's class of the same name: a file path field with Browse and
// Load buttons. Editing the path calls updateButtonsRequested(), emptying it calls clear().
package research.ch.cern.unicos.ui.components.panels.file;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import research.ch.cern.unicos.ui.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.ui.utils.UIFactory;

@SuppressWarnings("serial")
public abstract class FileLoadingTwoButtonPanelBase extends HorizontalStackPanel {

    private final JTextField fileLocation = new JTextField();
    private final JButton browseButton = UIFactory.createButton("Browse", getBrowseButtonTooltip());
    private final JButton loadButton = UIFactory.createButton("Load", getLoadButtonTooltip());
    /** True while the path is set by the program, so that only the user's edits are reported. */
    private boolean settingPath;

    protected FileLoadingTwoButtonPanelBase() {
        fileLocation.setToolTipText(getFileLocationTooltip());
        browseButton.addActionListener(e -> browse());
        loadButton.addActionListener(e -> load());
        loadButton.setEnabled(false);
        fileLocation.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(final DocumentEvent e) {
                pathEdited();
            }

            @Override
            public void removeUpdate(final DocumentEvent e) {
                pathEdited();
            }

            @Override
            public void changedUpdate(final DocumentEvent e) {
                pathEdited();
            }
        });
        add(fileLocation);
        add(browseButton);
        add(loadButton);
    }

    private void pathEdited() {
        if (settingPath) {
            return;
        }
        if (getSelectedFilePath().isEmpty()) {
            clear();
        } else {
            updateButtonsRequested();
        }
    }

    protected abstract void clear();

    protected abstract void load();

    protected abstract void browse();

    protected abstract String getFileLocationTooltip();

    protected abstract String getBrowseButtonTooltip();

    protected abstract String getLoadButtonTooltip();

    protected abstract void updateButtonsRequested();

    public String getSelectedFilePath() {
        return fileLocation.getText();
    }

    public void setSelectedFilePath(final String path) {
        settingPath = true;
        fileLocation.setText(path);
        settingPath = false;
    }

    public JButton getLoadButton() {
        return loadButton;
    }

    /** Load is enabled when a path is given. */
    public void updateButtonsTriggered() {
        loadButton.setEnabled(!getSelectedFilePath().isEmpty());
    }
}
