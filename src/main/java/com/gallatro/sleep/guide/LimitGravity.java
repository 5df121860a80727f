/*
 * Source-retained marker annotation with no members, absent from class files.
 */
package com.gallatro.sleep.guide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface LimitGravity {

}
