package research.ch.cern.unicos.plugins.olproc.common.presenter;

/**
 * Handles the actions of a hierarchy file loading panel for the given view.
 */
public interface IHierarchyLoadingPresenter<T extends IHierarchyLoadingView> {

    void clearHierarchyLoading(T view);

    void loadHierarchy(T view, String path);

    void browseForHierarchy(T view, String path);

    void updateButtons(T view);
}
