/*
 * Part of the TV box stand-in (not part of the app): on the box, System.exit ends the app's own
 * process; under the host the app shares the JVM with the box, so while the box runs, an exit is
 * turned into an ExitGuard.Exit that the box catches, and the box closes the app's screens.
 */
package stubs.host;

import java.security.Permission;

@SuppressWarnings("removal")
final class ExitGuard extends SecurityManager {

    /** The app called System.exit(status). */
    static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    private SecurityManager previous;
    private boolean installed;

    void install() {
        try {
            previous = System.getSecurityManager();
            System.setSecurityManager(this);
            installed = true;
        } catch (UnsupportedOperationException e) {
            System.out.println("box: this JVM cannot catch System.exit (run it with -Djava.security.manager=allow)");
        }
    }

    void remove() {
        if (installed) {
            installed = false;
            System.setSecurityManager(previous);
        }
    }

    @Override
    public void checkExit(int status) {
        if (installed) {
            throw new Exit(status);
        }
    }

    @Override
    public void checkPermission(Permission perm) {
        if (previous != null) {
            previous.checkPermission(perm);
        }
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
        if (previous != null) {
            previous.checkPermission(perm, context);
        }
    }
}
