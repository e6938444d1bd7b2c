package com.valrorio.winjigostudentmoe.domain.controllers.communicator;

/**
 * A tap on a list item.
 */
public interface ListItemMenuCallback<T> {
    void onItemClicked(T item);
}
