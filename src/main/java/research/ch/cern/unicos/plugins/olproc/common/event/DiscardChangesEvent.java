package research.ch.cern.unicos.plugins.olproc.common.event;

/**
 * Event signalling that changes are to be discarded.
 *
 */

public class DiscardChangesEvent {

}
