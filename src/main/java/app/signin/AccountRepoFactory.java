/*
 * Builds a new SocialSignInHelper.AccountSaveTransformer around the given AccountRepository on
 * every create call, with no caching.
 */
package app.signin;

import accounts.AccountRepository;

import inject.Factory;

public abstract class AccountRepoFactory implements Factory {

    public static SocialSignInHelper.AccountSaveTransformer create(AccountRepository accountRepository) {
        return new SocialSignInHelper.AccountSaveTransformer(accountRepository);
    }
}
