/*
 * Binds a list of domains to one row each and starts a background status check for every row as
 * soon as the adapter is built. The constructor forces getView for every position, so each row is
 * inflated, cached in rowViews and given its own DomainStatusTask. Later getView calls return the
 * cached row. Each task fetches the status through DomainService off the UI thread. Then, on the
 * UI thread, it writes the row's text, enables and ticks the checkbox for available domains, and
 * advances the shared counters validDomainCount and index. When index reaches getCount(), the
 * total is shown and the three buttons are enabled.
 */
package com.selrotix.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrotix.activity.R;
import com.selrotix.entity.DomainEntity;
import com.selrotix.service.DomainService;

import java.util.List;

public class DomainResultAdapter extends BaseAdapter {  
	private List<DomainEntity> dataEntity;  
	private LayoutInflater layoutInflater;  	
	/**
	 * Layout resource id inflated once per row in getView.
	 */
	private int domainResultItem = 0;  	
	private TextView validDomainCountTxt;
	private Button allRefreshBtn;
	private Button domainChooseBtn;
	private Button domainRegistBtn;
	private DomainService domainService;	
	
	/**
	 * Count of results recognised as available. It is only read and changed in onPostExecute,
	 * which AsyncTask runs on the UI thread, so tasks never update it concurrently.
	 */
	private int validDomainCount = 0;
	// 每个域名自己的一行，不被其他域名复用
	private View[] rowViews;
	/*  
     * 参数：  
     *      context 用于实例化LayoutInflater  
     *      data 每一项对应的域名数据  
     *      item 每一项显示的布局文件  
     */  
    public DomainResultAdapter(Context context, List<DomainEntity> data, int item,TextView validDomainCountTxt,
    		Button allRefreshBtn,Button domainChooseBtn,
    		Button domainRegistBtn) {  
    	this.dataEntity = data;  
        this.domainResultItem = item;  
        this.validDomainCountTxt = validDomainCountTxt;
        this.allRefreshBtn = allRefreshBtn;
        this.domainChooseBtn = domainChooseBtn;
        this.domainRegistBtn = domainRegistBtn;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        domainService = new DomainService();
        // Must be allocated before the loop below, because getView reads it. Its length is fixed
        // at the list's size here, so any position past that original size is out of range.
        rowViews = new View[data.size()];
        // 每个域名只查询一次，不论是否显示在屏幕上
        for (int i = 0; i < data.size(); i++) {
        	// A null parent is acceptable because getView inflates the row without attaching it to
        	// a parent.
        	getView(i, null, null);
        }
    }  
    
    /*
     * 已完成查询的计数，从1开始
     */
    private int index = 1;
  
    /*  
     * 获取集合中的元素个数  
     * (non-Javadoc)  
     * @see android.widget.Adapter#getCount()  
     */  
    @Override  
    public int getCount() {  
        return dataEntity.size();  
    }  
  
    /*  
     * (non-Javadoc)  
     * @see android.widget.Adapter#getItem(int)  
     */  
    @Override  
    public Object getItem(int position) {         
        return dataEntity.get(position);  
    }  
  
    /*  
     * 返回行ID，即元素位置  
     * (non-Javadoc)  
     * @see android.widget.Adapter#getItemId(int)  
     */  
    @Override  
    public long getItemId(int position) {         
        return position;         
    }  

    /*  
     * 行视图不交给列表复用，查询结果只显示在自己域名的行上  
     */  
    @Override  
    public int getItemViewType(int position) {  
        return IGNORE_ITEM_VIEW_TYPE;  
    }  
  
    /*  
     * 创建每一个列表项并返回  
     */  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {              
    	// Returning the cached row means a position is inflated and queried at most once, however
    	// often the list asks for it.
    	if (rowViews[position] != null) {
    		return rowViews[position];
    	}
      
    	ProgressBar  singleDomainPgb ;
    	TextView singleDomainStatus;
    	CheckBox singleDomainName;
    	
        if (convertView == null) {  
        	convertView = layoutInflater.inflate(domainResultItem, null);  
        	  	
        	singleDomainPgb = (ProgressBar )convertView.findViewById(R.id.singleDomainPgb);  
        	singleDomainStatus = (TextView)convertView.findViewById(R.id.singleDomainStatus);
        	singleDomainName = (CheckBox)convertView.findViewById(R.id.singleDomainName);
            // 生成DataWrapper以备将来使用  
        	DataWrapper dataWrapper = new DataWrapper(singleDomainPgb,singleDomainStatus,singleDomainName);             
            convertView.setTag(dataWrapper);           
        } else {            
        	DataWrapper dataWrapper = (DataWrapper)convertView.getTag();  
        	singleDomainPgb = dataWrapper.singleDomainPgb;
        	singleDomainStatus = dataWrapper.singleDomainStatus;
        	singleDomainName = dataWrapper.singleDomainName; 
        }  
      
        DomainEntity domainEntity = dataEntity.get(position);
       
        singleDomainName.setText(domainEntity.domainName); 
        //异步请求每一个域名状态
        asyncDomainStatusLoad(singleDomainName,
        			   singleDomainStatus,
        			   singleDomainPgb,
        			   domainEntity.name,
        			   domainEntity.suffix
        			   );
        // Caching here binds this row's views, and the task that will update them, to this
        // position for good.
        rowViews[position] = convertView;
        return convertView;  
    }  
 
    /*  
     * 缓冲对象
     */ 
    private final class DataWrapper {  
    	public ProgressBar singleDomainPgb;  
        public TextView singleDomainStatus;  
        public CheckBox singleDomainName;  
  
        public DataWrapper(ProgressBar singleDomainPgb, TextView singleDomainStatus, CheckBox singleDomainName) {  
        	this.singleDomainPgb = singleDomainPgb;
        	this.singleDomainStatus = singleDomainStatus;  
        	this.singleDomainName = singleDomainName;         
        }  
    }
   
    /*  
     * 启动异步任务查询域名状态  
     */  
    private void asyncDomainStatusLoad(CheckBox checkBoxName,TextView statustext, ProgressBar progressBar, String name,String suffix) {  
        
        //启动任务执行查询任务  
    	DomainStatusTask asyncTask = new DomainStatusTask(checkBoxName,statustext,progressBar);  
        asyncTask.execute(name,suffix);  
    }  

    /*  
     * 查询域名状态并更新列表项的异步任务  
     */  
    private final class DomainStatusTask extends AsyncTask<String, Integer, String> { 
    	
        private CheckBox  checkBox ;
        private TextView textView ;
        private ProgressBar progressBar;
  
        public DomainStatusTask(CheckBox checkBox,TextView statustext, ProgressBar progressBar) {  
            this.checkBox  = checkBox ;
            this.textView = statustext;
            this.progressBar = progressBar;
        }  
  
        /*  
         * 实际后台任务  
         */  
        @Override  
        protected String doInBackground(String... params) { 
        	String status = null;  
            try {  
            	// Runs off the UI thread. DomainService returns an empty string on its own
            	// failures, so status stays null only when the call throws out to the catch below.
            	status = domainService.getDomainStatus(params[0], params[1]);  
            } catch (Exception e) {  
                e.printStackTrace();  
            }  
  
            return status; 
        }  
  
        /*  
         * 后台任务完成后，调用  
         */  
        @Override  
        protected void onPostExecute(String result) {  
            // A null result leaves the row showing its progress bar and does not advance index, so
            // that query is never counted as finished.
            if (result != null) {  
                if (null != checkBox && null != progressBar && null != textView) {  
                	String status;
                	System.out.println("onPostExecute:"+result+"-validDomainCount:"+validDomainCount);
                	// "unavailable" must be tested first, because it contains "available" as a
                	// substring. An empty or unrecognised result matches neither test and shows
                	// the query-error text.
                	if(result.indexOf("unavailable") >= 0){
            			status = "已被注册";
            		}else{
            			if(result.indexOf("available") >= 0){
            				validDomainCount++;
            				status = "可以注册";
            				checkBox.setEnabled(true);
            				checkBox.setChecked(true);
            			}else{
            				status = "查询错误";
            			}
            		}
                	// 全部查询完成后显示可注册数量并启用按钮
                	if (index == DomainResultAdapter.this.getCount()) {
                		validDomainCountTxt.setText(String.valueOf(validDomainCount));
                		allRefreshBtn.setEnabled(true);
                		domainChooseBtn.setEnabled(true);
                		domainRegistBtn.setEnabled(true);

					} else {
						index++;
					}
					progressBar.setVisibility(View.GONE);
					textView.setVisibility(View.VISIBLE);
					textView.setText(status);
                }  
            }  
        }                 
    }  
}
