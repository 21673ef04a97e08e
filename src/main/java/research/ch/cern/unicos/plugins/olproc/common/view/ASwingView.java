/*
 * Swing base view that answers yes/no questions through the shared confirmation dialog utility.
 */
package research.ch.cern.unicos.plugins.olproc.common.view;

import research.ch.cern.unicos.ui.utils.ConfirmationUtil;

public abstract class ASwingView extends AbstractEventDrivenView implements IOlprocView {
    @Override
    public boolean askUser(final String msg) {
        return ConfirmationUtil.askUser(msg);
    }

}
