package com.obridex.androidmessaging.v2.messages.ui.thread.state
