package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view that ADModule's TextViewOutline draws on.
 */
public class TextViewBase extends AppCompatTextView {
    public TextViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
