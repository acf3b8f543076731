/*
 * Screen callbacks for loading state and messages; coded errors are ignored unless overridden.
 */
package com.team.cleaner.base;

public interface BaseView {
    void showLoading();
    void hideLoading();
    void showError(String errorMessage);
    void showSuccess(String msg);
    default void onError(int code, String errorMessage){
        // do nothing
    }
}
