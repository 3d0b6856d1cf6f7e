package com.telbevik.keycustomer;

/**
 * 门店信息（人员、地址、收货时间）改动后发出，门店详情页收到后重新加载
 */
public class AddressChangedEvent {
}
