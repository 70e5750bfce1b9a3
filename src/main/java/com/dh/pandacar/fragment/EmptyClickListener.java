/*
 * Click listener tied to a ViewPagerFragmentTop; its onClick does nothing with the tap.
 */
package com.dh.pandacar.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

  final ViewPagerFragmentTop fragment;
  
  EmptyClickListener(ViewPagerFragmentTop fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    
  }
}
