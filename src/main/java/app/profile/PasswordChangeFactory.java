package app.profile;

import ku.p_2;

import zt.t_2;

final class PasswordChangeFactory extends lu.u_2 implements p_2 {
    public static final PasswordChangeFactory INSTANCE = new PasswordChangeFactory();

    PasswordChangeFactory() {
        super(2);
    }

    /**
     * first is the current password and second the new one, in the order the mapper passes them.
     * Neither is trimmed.
     */
    public final ProfileRequest createPasswordRequest(final String first, final String second) {
        return new UpdatePasswordRequest(new t_2(first, second));
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.createPasswordRequest((String) first, (String) second);
    }
}
