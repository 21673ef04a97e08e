// Stand-in for the host application's class of the same name: a Yes/No question dialog.
package research.ch.cern.unicos.ui.utils;

import javax.swing.JOptionPane;

public final class ConfirmationUtil {

    private ConfirmationUtil() {
    }

    public static boolean askUser(final String msg) {
        return JOptionPane.showConfirmDialog(null, msg, "Confirm", JOptionPane.YES_NO_OPTION)
                == JOptionPane.YES_OPTION;
    }
}
