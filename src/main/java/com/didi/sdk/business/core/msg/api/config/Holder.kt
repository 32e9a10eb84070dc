package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A message-centre card. */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
