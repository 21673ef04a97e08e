package research.ch.cern.unicos.plugins.olproc.common.view.events.hierarchy;

/**
 * Carries no data: the hierarchy selection is to be cleared.
 */
public class ClearHierarchyDataEvent {

}
