/*
 * Horizontal strip of six table buttons (Add, Remove, Copy, Paste, Up, Down), each wired to an
 * abstract hook that subclasses implement. Subclasses call updateButtonsStatus with the current
 * table and clipboard state to enable or disable each button. Only Add is explicitly enabled at
 * construction; the other buttons keep whatever state UIFactory gives them until the first status
 * update.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import research.ch.cern.unicos.ui.utils.UIFactory;

public abstract class TableButtonsPanelBase extends JPanel {

    protected final JButton jButtonRemove = UIFactory.createButton("Remove", "Remove the selected object(s)");
    protected final JButton jButtonCopy = UIFactory.createButton("Copy", "Copy the selected object(s)");
    protected final JButton jButtonPaste = UIFactory.createButton("Paste", "Paste the copied object(s)");
    protected final JButton jButtonUp = UIFactory.createButton("Up", "Move the selected object moveRowUp");
    protected final JButton jButtonDown = UIFactory.createButton("Down", "Move the selected object moveRowDown");
    protected final JButton jButtonAdd = UIFactory.createButton("Add", "Add new object");

    protected TableButtonsPanelBase() {
        super();
        // A large maximum size lets the BoxLayout of the parent stretch this strip instead of
        // holding it at its preferred size.
        setMaximumSize(new Dimension(32767, 22767));
        initializeButtonActions();
        layoutComponents();
        jButtonAdd.setEnabled(true);
    }

    protected abstract void downClicked();

    protected abstract void upClicked();

    protected abstract void paste();

    protected abstract void copy();

    protected abstract void remove();

    protected abstract void addClicked();

    /**
     * Each button calls exactly one hook, so subclasses hold all the table logic.
     */
    private void initializeButtonActions() {
        jButtonAdd.addActionListener(e -> addClicked());
        jButtonRemove.addActionListener(e -> remove());
        jButtonCopy.addActionListener(evt -> copy());
        jButtonPaste.addActionListener(evt -> paste());
        jButtonUp.addActionListener(evt -> upClicked());
        jButtonDown.addActionListener(evt -> downClicked());
    }

    /**
     * Buttons appear from left to right in the order they are added here.
     */
    private void layoutComponents() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(UIFactory.encloseInPanel(jButtonAdd));
        add(UIFactory.encloseInPanel(jButtonRemove));
        add(UIFactory.encloseInPanel(jButtonCopy));
        add(UIFactory.encloseInPanel(jButtonPaste));
        add(UIFactory.encloseInPanel(jButtonUp));
        add(UIFactory.encloseInPanel(jButtonDown));
    }

    /**
     * Updates the status of the buttons based on the available table and copied rows.
     *
     * @param table               of interest
     * @param copiedRowsAvailable true if there are copied rows
     */
    public void updateButtonsStatus(final JTable table, final boolean copiedRowsAvailable) {
        // Example: a 5-row table with only row 4 selected enables Remove, Copy and Up (4 > 0) but
        // not Down (4 < 4 is false). With two rows selected, Up and Down are both disabled.
        jButtonAdd.setEnabled(table != null);
        jButtonRemove.setEnabled(table != null && table.getSelectedRowCount() > 0);
        jButtonCopy.setEnabled(table != null && table.getSelectedRowCount() > 0);
        // Paste depends only on the clipboard flag, so it can be enabled even when the table is
        // null.
        jButtonPaste.setEnabled(copiedRowsAvailable);
        jButtonUp.setEnabled(table != null && table.getSelectedRowCount() == 1 && table.getSelectedRow() > 0);
        jButtonDown.setEnabled(table != null && table.getSelectedRowCount() == 1 &&
                table.getSelectedRow() < table.getRowCount() - 1);
        // Repaints so that the new enabled states show at once.
        repaint();
    }
}
