/*
 * Holds one domain to check; the constructor joins name and suffix into domainName, so "test" plus
 * ".com" gives "test.com".
 */
package com.selrotix.entity;

public class DomainEntity {
	
	/**
	 * 域名
	 */
	public String name;
	
	
	/**
	 * 后缀
	 */
	public String suffix;
	
	/**
	 * 域名状态
	 */
	 public String domainStatus;
	
	/**
	 * 完整域名（域名+后缀）
	 */
	public String domainName;
	 
	 public DomainEntity(String name,String suffix,String domainStatus) {
		 this.name = name;
		 this.suffix = suffix;
		 this.domainStatus = domainStatus;
		 this.domainName = name + suffix;
	 }
	 
	 public DomainEntity() {
		 
	 }
}
