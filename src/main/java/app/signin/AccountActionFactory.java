/*
 * Supplies a DeleteAccountFlow through the static create method, which passes the fragment, auth
 * session, login action, user deleter and account repository to
 * SocialSignInHelper.createAccountSaveTransformer and returns its result after a not-null check.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.fragments.FragmentMyAccount;

import accounts.AccountRepository;

import inject.Factory;
import inject.Preconditions;

import app.auth2.AuthSession;
import app.auth2.DeleteAccountFlow;

import user.deletion.UserDeleter;

public abstract class AccountActionFactory implements Factory {
    public static DeleteAccountFlow create(FragmentMyAccount fragment, AuthSession authSession, LoginAction loginAction, UserDeleter userDeleter, AccountRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(SocialSignInHelper.createAccountSaveTransformer(fragment, authSession, loginAction,
                userDeleter, accountRepository));
    }

}
