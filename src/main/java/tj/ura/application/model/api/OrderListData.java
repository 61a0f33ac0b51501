package tj.ura.application.model.api;

import java.util.List;

import tj.ura.application.model.OrderObject;

/**
 * One page of orders inside OrderListResponse.obj, with counts for paging.
 */
public class OrderListData {
    public int ItemsPerPage;
    public int PageIndex;
    public int TotalPageCount;
    public int TotalItemsCount;
    public List<OrderObject> DataItems;
}
/*
DataItems	Список объектов
ItemsPerPage
PageIndex
TotalPageCount
TotalItemsCount*/
