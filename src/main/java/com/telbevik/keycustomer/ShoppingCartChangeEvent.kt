package com.telbevik.keycustomer

/**
 * 购物车内容变了（别处加购、下单后）
 */
class ShoppingCartChangeEvent
