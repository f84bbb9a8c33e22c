/*
 * An empty Serializable class, so instances can travel as Intent extras.
 */
package com.tordaria.zabava.ui.mediaitem.list

import java.io.Serializable

class FilterDataItem : Serializable
