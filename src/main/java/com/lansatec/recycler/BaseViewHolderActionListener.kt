/*
 * Empty marker type that the adapter passes to holders when binding.
 */
package com.lansatec.recycler

interface BaseViewHolderActionListener
