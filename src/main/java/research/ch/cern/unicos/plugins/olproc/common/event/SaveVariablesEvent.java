/*
 * Empty class with no state; only its type can carry meaning.
 */
package research.ch.cern.unicos.plugins.olproc.common.event;

public class SaveVariablesEvent {

}
