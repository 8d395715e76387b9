/* Stand-in for myTarget's com.my.target.common.models.IAdLoadingError. */
package com.my.target.common.models;

public interface IAdLoadingError {
    String getMessage();
}
