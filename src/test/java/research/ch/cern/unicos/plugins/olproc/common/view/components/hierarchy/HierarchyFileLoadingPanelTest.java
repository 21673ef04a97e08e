/*
 * Tests the hierarchy loading panel with a presenter stub that records each call as text,
 * including whether the view passed in is the test's view. The first test types into the path
 * field and presses the buttons, checking that the presenter receives the typed path. The second
 * posts events on the view and checks that the panel's path and its Load button change without any
 * presenter call.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.hierarchy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.presenter.IHierarchyLoadingPresenter;
import research.ch.cern.unicos.plugins.olproc.common.TestSupport;
import research.ch.cern.unicos.plugins.olproc.common.TestSupport.TestView;
import research.ch.cern.unicos.plugins.olproc.common.view.events.SimpleUpdateButtonsEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.hierarchy.ClearHierarchyDataEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.hierarchy.SetSelectedHierarchyPathEvent;

class HierarchyFileLoadingPanelTest {

    private final TestView view = new TestView();
    private final List<String> calls = new ArrayList<>();
    /**
     * The panel takes the view, and the second test shows that the panel receives the events
     * posted on it.
     */
    private final HierarchyFileLoadingPanel<TestView> panel =
            new HierarchyFileLoadingPanel<>(new IHierarchyLoadingPresenter<TestView>() {
                @Override
                public void clearHierarchyLoading(final TestView v) {
                    // Records "true" only when the panel passes the same view it was built with.
                    calls.add("clear " + (v == view));
                }

                @Override
                public void loadHierarchy(final TestView v, final String path) {
                    calls.add("load " + (v == view) + " " + path);
                }

                @Override
                public void browseForHierarchy(final TestView v, final String path) {
                    calls.add("browse " + (v == view) + " " + path);
                }

                @Override
                public void updateButtons(final TestView v) {
                    calls.add("update " + (v == view));
                }
            }, view);

    private AbstractButton button(final String text) {
        return TestSupport.find(panel, AbstractButton.class, b -> text.equals(b.getText()));
    }

    @Test
    void actionsReachThePresenterWithTheTypedPath() {
        final JTextField path = TestSupport.find(panel, JTextField.class);
        path.setText("h.xml");
        button("Browse").doClick();
        // The Load button is enabled by hand so that the click reaches the presenter without a
        // button update in between.
        panel.getLoadButton().setEnabled(true);
        button("Load").doClick();
        path.setText("");

        // Typing "h.xml" gives "update", Browse and Load pass the typed path, and emptying the
        // field gives "clear" without an update.
        assertEquals(List.of("update true", "browse true h.xml", "load true h.xml", "clear true"), calls);
    }

    @Test
    void viewEventsChangeThePanel() {
        view.post(new SetSelectedHierarchyPathEvent("x.xml"));
        assertEquals("x.xml", panel.getSelectedFilePath());
        // Setting the path through an event does not enable Load on its own.
        assertFalse(panel.getLoadButton().isEnabled());

        view.post(new SimpleUpdateButtonsEvent());
        // The update event enables Load once a path is set.
        assertTrue(panel.getLoadButton().isEnabled());

        view.post(new ClearHierarchyDataEvent());
        // Clearing empties the path and disables Load again.
        assertEquals("", panel.getSelectedFilePath());
        assertFalse(panel.getLoadButton().isEnabled());
        // Unlike typing in the field, changes made by events reach no presenter method.
        assertTrue(calls.isEmpty());
    }
}
