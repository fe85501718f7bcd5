package app.system;

/**
 * Runs one command at a time in the root shell and waits for its output.
 */
public final class ShellExecutor {

    public static final class Holder {
        public static final ShellExecutor INSTANCE = new ShellExecutor();
    }

    private ShellExecutor() {
    }

    /**
     * Returns the command's output without surrounding whitespace, or "" when the shell cannot be
     * started.
     */
    public String execLineSync(String cmd) {
        return RootShell.INSTANCE.execRootCmd(cmd, StringIgnoreFunction.INSTANCE, BooleanIgnoreFunction.INSTANCE).trim();
    }
}
