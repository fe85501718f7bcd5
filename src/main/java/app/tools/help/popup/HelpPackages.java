package app.tools.help.popup;

import com.mireren.androidxcommon.R;

/**
 * The apps that have help: names[i] is a package name and pages[i] the strings of its help text.
 */
public final class HelpPackages {

    public static final String[] names = {"com.mireren.wanyongbiao"};

    public static final int[][] pages = {
            {R.string.help_a, R.string.help_b, R.string.help_bb, R.string.help_c, R.string.help_cc,
                    R.string.help_d, R.string.help_dd, R.string.help_e, R.string.help_ee,
                    R.string.help_f, R.string.help_ff, R.string.help_g, R.string.help_gg},
    };

    private HelpPackages() {
    }
}
