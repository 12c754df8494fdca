package core;

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;

/**
 * What the home counts its unread feedback messages down through (MaterialCommonActivity
 * .decreaseFeedbackUnreadCounterBy): the login data service that holds the session's counts.
 */
public final class FeedbackCounterHolder {
    public final LoginDataService createTranslationAppearAnimator;

    public FeedbackCounterHolder(LoginDataService loginDataService) {
        this.createTranslationAppearAnimator = loginDataService;
    }
}
