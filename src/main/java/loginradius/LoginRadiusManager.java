package loginradius;

/**
 * Sign-in through LoginRadius. A plain stand-in: the sign-in service is not rebuilt, so initialize
 * only records the start and no user is ever signed in.
 */
public class LoginRadiusManager {
    private boolean initialized;

    public void initialize() {
        initialized = true;
    }
}
