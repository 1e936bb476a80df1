/*
 * Runs the back arrow's click (wired up in CropAndEdit.onCreate): plays the activity's shared
 * buttonAnim on the clicked view, then finishes the activity when that animation ends.
 */
package com.example.nocrop.activity;

import android.view.View;
import android.view.animation.Animation;

class CropAndEdit$1 implements View.OnClickListener
{
	public final CropAndEdit activity;

	public CropAndEdit$1(CropAndEdit activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		CropAndEdit activity = this.activity;
		view.startAnimation(activity.buttonAnim);
		// Because buttonAnim is shared, this call replaces any listener set on it earlier.
		activity.buttonAnim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public final void onAnimationEnd(Animation animation)
			{
				CropAndEdit$1.this.activity.finish();
			}
			
			@Override
			public final void onAnimationRepeat(Animation animation)
			{}
			
			@Override
			public final void onAnimationStart(Animation animation)
			{}
		});
	}
}
