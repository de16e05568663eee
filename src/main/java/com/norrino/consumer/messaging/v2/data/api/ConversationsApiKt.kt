package com.norrino.consumer.messaging.v2.data.api
