/*
 * Builds menu trees from a product's menu entries. Each public method fetches the entries for a
 * code and tenant through TmProappService, sorted ascending by PROAPP_MENU_ORDER. buildTree then
 * turns them into MenuInfoBean nodes and hangs each under its parent by code. When a permission
 * map is given, entries whose code is not one of its keys are dropped before linking. Nothing is
 * cached, so every call queries again.
 */
package cn.com.qj.bff.core.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.domain.tm.TmProappMenuReDomain;
import cn.com.qj.bff.service.tm.TmProappService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

/**
 * 权限菜单树: 由租户产品目录构建
 */
@Service
public class AuthService {
    /**
     * A menu whose parent code is null or equal to this value becomes a top-level node.
     */
    private static final String ROOT_PCODE = "-1";
    @Autowired
    private TmProappService tmProappService;

    /** 产品的全部菜单树 */
    public List<MenuInfoBean> getPerMenuTree(String proappCode, String tenantCode) {
        return buildTree(queryMenuList(proappCode, tenantCode), null);
    }

    /** 产品中用户有权限(菜单代码为键)的菜单树 */
    public List<MenuInfoBean> getUserPerMenuTree(Map<String, String> userperMap, String proappCode, String tenantCode) {
        return buildTree(queryMenuList(proappCode, tenantCode), userperMap);
    }

    /** 应用(产品)中用户有权限(菜单代码为键)的菜单树 */
    public List<MenuInfoBean> getUserInfoPerMenuTree(Map<String, String> menuMap, String appmanageIcode, String tenantCode) {
        // The application code fills the same proappCode query field, so this behaves exactly like
        // getUserPerMenuTree.
        return buildTree(queryMenuList(appmanageIcode, tenantCode), menuMap);
    }

    private List<TmProappMenuReDomain> queryMenuList(String proappCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("proappCode", proappCode);
        map.put("tenantCode", tenantCode);
        map.put("order", true);
        map.put("orderStr", "PROAPP_MENU_ORDER asc");
        SupQueryResult<TmProappMenuReDomain> result = tmProappService.queryProappMenuPage(map);
        // A null result or null list becomes an empty list, so the tree comes back empty instead
        // of failing with a NullPointerException.
        return null == result || null == result.getList() ? new ArrayList<TmProappMenuReDomain>() : result.getList();
    }

    /** 以上级代码挂接子菜单; 有权限表时只留有权限且上级可见的菜单 */
    private List<MenuInfoBean> buildTree(List<TmProappMenuReDomain> menuList, Map<String, String> perMap) {
        Map<String, MenuInfoBean> menuMap = new HashMap<String, MenuInfoBean>();
        List<MenuInfoBean> beanList = new ArrayList<MenuInfoBean>();
        for (TmProappMenuReDomain menu : menuList) {
            if (null != perMap && !perMap.containsKey(menu.getProappMenuCode())) {
                continue;
            }
            MenuInfoBean bean = new MenuInfoBean();
            bean.setMenuCode(menu.getProappMenuCode());
            bean.setMenuPcode(menu.getProappMenuPcode());
            bean.setMenuName(menu.getProappMenuName());
            bean.setMenuUrl(menu.getProappMenuUrl());
            bean.setMenuOrder(menu.getProappMenuOrder());
            menuMap.put(bean.getMenuCode(), bean);
            beanList.add(bean);
        }
        List<MenuInfoBean> tree = new ArrayList<MenuInfoBean>();
        // Linking runs only after every node is in menuMap, so a child listed before its parent
        // still finds it. A node whose parent was filtered out or never returned is dropped along
        // with its subtree. For example, with permission keys A and C over A(-1), B(A) and C(B),
        // only A remains, with no children.
        for (MenuInfoBean bean : beanList) {
            MenuInfoBean parent = menuMap.get(bean.getMenuPcode());
            if (null == bean.getMenuPcode() || ROOT_PCODE.equals(bean.getMenuPcode())) {
                tree.add(bean);
            } else if (null != parent) {
                // The children list is created on the first attachment, so leaf nodes keep a null
                // list.
                if (null == parent.getChildren()) {
                    parent.setChildren(new ArrayList<MenuInfoBean>());
                }
                parent.getChildren().add(bean);
            }
        }
        return tree;
    }
}
