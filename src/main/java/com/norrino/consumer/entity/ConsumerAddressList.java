package com.norrino.consumer.entity;

import java.util.List;

/**
 * A consumer's addresses, as the addresses resource answers them.
 */
public class ConsumerAddressList {
    private List<ConsumerAddress> consumerAddressList;

    public List<ConsumerAddress> getConsumerAddressList() {
        return consumerAddressList;
    }
}
