/*
 * Maps a row of updp.updp_request_catalog, which ties a catalog file name and a vizier code to one
 * UpdpRequest. This side holds the foreign key that UpdpRequest.getUpdpRequestCatalogs reads
 * through mappedBy. Saving a catalog entry cascades a save or update to its request, just as the
 * request cascades back to its catalogs. The key is drawn from a sequence on first persist.
 */
package esac.archive.hsa.persistence.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

@Entity
@Table(name = "updp_request_catalog", schema = "updp")
public class UpdpRequestCatalog implements java.io.Serializable {

  private Integer updpRequestCatalogOid;
  private UpdpRequest updpRequest;
  private String updpRequestCatalogFilename;
  private String vizierCode;

  public UpdpRequestCatalog() {
      // NOP
  }

  /**
   * The given request sets the foreign key, but this constructor does not add the entry to that
   * request's updpRequestCatalogs set.
   */
  public UpdpRequestCatalog(UpdpRequest updpRequest, String updpRequestCatalogFilename, String vizierCode) {
    this.updpRequest = updpRequest;
    this.updpRequestCatalogFilename = updpRequestCatalogFilename;
    this.vizierCode = vizierCode;
  }

  
  @SequenceGenerator(name = "generator", sequenceName = "updp.updp_request_catalog_oid_seq")
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
  @Column(name = "updp_request_catalog_oid", unique = true, nullable = false)
  public Integer getUpdpRequestCatalogOid() {
    return updpRequestCatalogOid;
  }

  public void setUpdpRequestCatalogOid(Integer updpRequestCatalogOid) {
    this.updpRequestCatalogOid = updpRequestCatalogOid;
  }

  /**
   * Lazy fetch, so the request may be an uninitialised proxy until first use; the non-null join
   * column means each catalog entry belongs to exactly one request.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @Cascade(value = { org.hibernate.annotations.CascadeType.SAVE_UPDATE })
  @JoinColumn(name = "updp_request_oid", nullable = false)
  public UpdpRequest getUpdpRequest() {
    return this.updpRequest;
  }

  public void setUpdpRequest(UpdpRequest updpRequest) {
    this.updpRequest = updpRequest;
  }

  @Column(name = "updp_request_catalog_filename", nullable = false, length = 200)
  public String getUpdpRequestCatalogFilename() {
    return this.updpRequestCatalogFilename;
  }

  public void setUpdpRequestCatalogFilename(String updpRequestCatalogFilename) {
    this.updpRequestCatalogFilename = updpRequestCatalogFilename;
  }

  /**
   * Like the file name, this column is required and capped at 200 characters.
   */
  @Column(name = "vizier_code", nullable = false, length = 200)
  public String getVizierCode() {
    return this.vizierCode;
  }

  public void setVizierCode(String vizierCode) {
    this.vizierCode = vizierCode;
  }

}
