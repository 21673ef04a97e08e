/*
 * File chooser panel that hands clear, load, browse and button-update requests to a hierarchy
 * presenter, always passing the same view. It reacts to view events: setting the selected path,
 * refreshing the buttons, and clearing the hierarchy. The presenter decides what to load and which
 * buttons are enabled, while the panel only shows the path field and buttons. Registering with the
 * view in the constructor is what connects the @Subscribe methods to those events.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.hierarchy;

import com.google.common.eventbus.Subscribe;

import research.ch.cern.unicos.plugins.olproc.common.presenter.IHierarchyLoadingPresenter;
import research.ch.cern.unicos.plugins.olproc.common.presenter.IHierarchyLoadingView;
import research.ch.cern.unicos.plugins.olproc.common.view.events.SimpleUpdateButtonsEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.hierarchy.ClearHierarchyDataEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.hierarchy.SetSelectedHierarchyPathEvent;
import research.ch.cern.unicos.ui.components.panels.file.FileLoadingTwoButtonPanelBase;

public class HierarchyFileLoadingPanel<T extends IHierarchyLoadingView> extends FileLoadingTwoButtonPanelBase {
    private final IHierarchyLoadingPresenter<T> presenter;
    private final T view;

    public HierarchyFileLoadingPanel(final IHierarchyLoadingPresenter<T> presenter, final T view) {
        this.presenter = presenter;
        this.view = view;
        view.register(this);
    }

    @Override
    protected void clear() {
        presenter.clearHierarchyLoading(view);
    }

    @Override
    protected void load() {
        presenter.loadHierarchy(view, getSelectedFilePath());
    }

    @Override
    protected void browse() {
        presenter.browseForHierarchy(view, getSelectedFilePath());
    }

    /**
     * All three tooltip getters return null, so the panel supplies no tooltip text.
     */
    @Override
    protected String getFileLocationTooltip() {
        return null;
    }

    @Override
    protected String getBrowseButtonTooltip() {
        return null;
    }

    @Override
    protected String getLoadButtonTooltip() {
        return null;
    }

    @Override
    protected void updateButtonsRequested() {
        presenter.updateButtons(view);
    }

    @Subscribe
    public void setSelctedPath(final SetSelectedHierarchyPathEvent event) {
        setSelectedFilePath(event.getPath());
    }

    @Subscribe
    public void updateButtonsTriggered(final SimpleUpdateButtonsEvent event) {
        updateButtonsTriggered();
    }

    /**
     * Clears the path field and disables Load directly, without asking the presenter.
     */
    @Subscribe
    public void clearHierarchy(final ClearHierarchyDataEvent event) {
        setSelectedFilePath("");
        getLoadButton().setEnabled(false);
    }

}
