package cn.com.qj.bff.controller.wh;

import cn.com.qj.bff.springmvc.SpringmvnNewController;

/**
 * 仓库商品控制器基类
 */
public abstract class StoreGoodsComCon extends SpringmvnNewController {
}
