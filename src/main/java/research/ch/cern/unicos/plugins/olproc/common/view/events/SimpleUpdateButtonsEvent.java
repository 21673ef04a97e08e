package research.ch.cern.unicos.plugins.olproc.common.view.events;

/**
 * Carries no data: the buttons are to be recomputed.
 */
public class SimpleUpdateButtonsEvent {

}
