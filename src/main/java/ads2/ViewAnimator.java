/*
 * Gives touched views a press effect. handleTouch runs on touch-down, and its returned direction
 * is passed to release on touch-up. Without 3D support, or when the touch lands strictly inside
 * the centre cell of a 5x5 grid, the view shrinks to 85% and its translationZ drops to zero.
 * Elsewhere it tilts to 7 degrees about X or Y, depending on which edge the touch is nearest.
 * raise saves the original translationZ in a view tag so lower can restore it, and every animation
 * runs 100 ms with a strong overshoot.
 */
package ads2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.belvirex.jewelmania.R;

public abstract class ViewAnimator {

	/**
	 * Tension 3 makes each animation overshoot its target before settling. Every animator in this
	 * class shares this instance.
	 */
	public static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(3);
	
	public static void raise(View view) {
		try {
			// The tag is written only when no Float is stored yet. Repeated raises therefore keep
			// the first resting depth instead of a mid-animation value.
			Object translationTag = view.getTag(R.string.tag_key_translation_z);
			float zoffset = view.getTranslationZ();
			if (!(translationTag != null && translationTag instanceof Float)) {
				view.setTag(R.string.tag_key_translation_z, zoffset);
			}
			ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder( view,
					PropertyValuesHolder.ofFloat("translationZ", zoffset, 0),
					PropertyValuesHolder.ofFloat("scaleX",view.getScaleX(),0.85f),
					PropertyValuesHolder.ofFloat("scaleY",view.getScaleY(),0.85f)).setDuration(100);
			objectAnimator.setInterpolator(overshootInterpolator);
			objectAnimator.start();

		}catch(Exception ex) {}
	}

	/**
	 * Animates from the current angle, truncated to whole degrees, to +7 for directions 1 and 2 or
	 * -7 for 3 and 4. Directions 2 and 4 read rotationY and the rest read rotationX, matching the
	 * property handleTouch pairs with each.
	 */
	private static void rotate(View view,int direction,String rotation){
		float angleStart = 0;
		float angleEnd = 0;
		switch(direction){
			case 2:
			case 4:
				angleStart = (int) view.getRotationY();
				break;
			case 3:
				angleStart = (int) view.getRotationX();
				break;
			default:
				angleStart = (int) view.getRotationX();
				break;
		}
		switch(direction){
			case 3:
			case 4:
				angleEnd = -7;
				break;
			default:
				angleEnd = +7;
				break;
		}

		ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, rotation, angleStart, angleEnd).setDuration(100);
		rotateAnimation.setInterpolator(overshootInterpolator);
		rotateAnimation.start();
	}


	public static void lower(View view) {
		try {
			Object translationTag = view.getTag(R.string.tag_key_translation_z);
			float currentZ = view.getTranslationZ();

			// Falls back to 0 when no Float tag was saved, so an unraised view ends flat.
			float restingZ = 0;
			if (translationTag != null && translationTag instanceof Float) {
				restingZ = (Float) translationTag;
			}
			ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder( view,
					PropertyValuesHolder.ofFloat("translationZ", currentZ, restingZ ),
					PropertyValuesHolder.ofFloat("scaleX",view.getScaleX(),1),
					PropertyValuesHolder.ofFloat("scaleY",view.getScaleY(),1)).setDuration(100);
			objectAnimator.setInterpolator(overshootInterpolator);
			objectAnimator.start();
		}catch(Exception ex) {}
	}

	/**
	 * Always ends at 0 degrees; the direction only chooses which current angle the animation
	 * starts from.
	 */
	private static void rotateBack(View view,int direction,String rotation){
		float angleStart = 0;
		float angleEnd = 0;
		switch(direction){
			case 2:
			case 4:
				angleStart = (int) view.getRotationY();
				break;
			case 3:
				angleStart = (int) view.getRotationX();
				break;
			default:
				angleStart = (int) view.getRotationX();
				break;
		}
		switch(direction){
			case 2:
			case 4:
				angleEnd = 0;
				break;
			case 3:
				angleEnd = 0;
				break;
			default:
				angleEnd = 0;
				break;
		}

		ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, rotation, angleStart, angleEnd).setDuration(100);
		rotateAnimation.setInterpolator(overshootInterpolator);
		rotateAnimation.start();

	}
	
	// 반환값: 클릭 불가 시 1, 그 외 0: 회전 없음, 1·3: X축 회전, 2·4: Y축 회전
	public static int handleTouch(View view,boolean isSupportAd3d, float touchX, float touchY) {

		// Returns 1 for a non-clickable view. release ignores it anyway, because it checks
		// clickability first.
		if(!view.isClickable())
			return 1;

		// Without 3D support the view always gets the flat press and 0, so release will lower it.
		if (!isSupportAd3d) {
			raise(view);
			return 0;
		}
		int direction = 0;
		int viewWidth = view.getWidth();
		int viewHeight = view.getHeight();
		// For a 500x250 view, zoneX is 100 and zoneY is 50. Only touches strictly inside x 200–300
		// and y 100–150 take the flat press.
		int zoneX = viewWidth / 5;
		int zoneY = viewHeight / 5;
		String rotation="";
		if (zoneX * 2 < touchX && touchX < zoneX * 3 && zoneY * 2 < touchY && touchY < zoneY * 3) {
			direction = 0;
		} else if (touchX < viewWidth / 2 && touchY < viewHeight / 2) {
			if (touchX / (viewWidth / 2) > touchY / (viewHeight / 2)) {
				rotation = "rotationX";
				direction = 1;
			} else {
				rotation = "rotationY";
				direction = 4;
			}
		} else if (touchX < viewWidth / 2 && touchY >= viewHeight / 2) {
			if ((viewWidth - touchX) / (viewWidth / 2) > touchY / (viewHeight / 2)) {
				rotation = "rotationY";
				direction = 4;
			} else {
				rotation = "rotationX";
				direction = 3;
			}
		} else if (touchX >= viewWidth / 2 && touchY >= viewHeight / 2) {
			if ((viewWidth - touchX) / (viewWidth / 2) > (viewHeight - touchY) / (viewHeight / 2)) {
				rotation = "rotationX";
				direction = 3;
			} else {
				rotation = "rotationY";
				direction = 2;
			}
		} else {
			if (touchX / (viewWidth / 2) > (viewHeight - touchY) / (viewHeight / 2)) {
				rotation = "rotationY";
				direction = 2;
			} else {
				rotation = "rotationX";
				direction = 1;
			}
		}

		
		if (direction != 0) {
			// The pivot is centred in both branches so that tilt and scale happen about the middle
			// of the view.
			view.setPivotX(viewWidth / 2);
			view.setPivotY(viewHeight / 2);
			rotate(view,direction,rotation);
		}else{
			view.setPivotX(viewWidth / 2);
			view.setPivotY(viewHeight / 2);
			raise(view);
		}
		
		return direction;
	}
	
	public static void release(View view,int direction) {
		if(!view.isClickable()) {
			return;
		}
		// A direction of 0 means handleTouch used the flat press, so the view is lowered instead
		// of rotated.
		if(direction == 0) {
			lower(view);
			return;
		}

		String rotation = "";

		// Odd directions map to rotationX and even ones to rotationY, the same axes handleTouch
		// chose.
		switch(direction) {
			case 1:
				rotation = "rotationX";
				break;
			case 2:
				rotation = "rotationY";
				break;
			case 3:
				rotation = "rotationX";
				break;
			case 4:
				rotation = "rotationY";
				break;
			default:
				break;
		}
		rotateBack(view,direction,rotation);
	}
}
