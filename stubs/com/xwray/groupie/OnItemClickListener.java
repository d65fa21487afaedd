// Stand-in for Groupie (com.xwray.groupie:groupie), not served by the registry: OnItemClickListener.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item item, @NonNull View view);
}
