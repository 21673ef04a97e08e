package research.ch.cern.unicos.plugins.olproc.common.view;

public interface IOlprocView {

    /**
     * Asks the user a yes/no question; true on yes.
     */
    boolean askUser(String msg);
}
