package com.norrino.consumer.webservice.consumer;

import java.io.Serializable;

/**
 * The account details GET /resource/consandroid/user/details answers with; the app reads none of its fields.
 */
public class ConsumerAccountDetail implements Serializable {
}
