package research.ch.cern.unicos.plugins.olproc.common.presenter;

/**
 * A view that hierarchy panels register on to receive its events.
 */
public interface IHierarchyLoadingView {

    void register(Object listener);
}
