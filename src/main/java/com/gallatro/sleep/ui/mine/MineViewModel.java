/*
 * An empty ViewModel subclass with no state or methods of its own.
 */
package com.gallatro.sleep.ui.mine;

import androidx.lifecycle.ViewModel;

public class MineViewModel extends ViewModel {
}
