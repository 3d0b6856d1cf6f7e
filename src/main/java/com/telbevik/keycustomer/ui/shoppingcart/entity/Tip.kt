/*
 * Carries a tip's title, color and two links.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity

/**
 * All fields are nullable and default to null.
 */
data class Tip(
        val title: String ?= null,
        val color: String ?= null,
        val link: String ?= null,
        val app_link: String ?= null)
