/*
 * Maps a row of updp.updp_request: an ingestion request identified by a unique XML file name, with
 * ingest timestamps, a status code, descriptive text and version data. State is accessed through
 * the annotated getters, and the key comes from a sequence on first persist. The three lazy
 * one-to-many collections are inverse sides (mappedBy "updpRequest"), so their foreign keys are
 * written from UpdpFiles, UpdpRequestCatalog and ObservationUpdp rather than from here. A
 * Hibernate save or update of a request cascades to its files and catalogs but not to its
 * observations.
 */
package esac.archive.hsa.persistence.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;

@Entity
@Table(name = "updp_request", schema = "updp", uniqueConstraints = @UniqueConstraint(columnNames = "updp_request_xml_file"))
public class UpdpRequest implements java.io.Serializable {

  private Integer updpRequestOid;
  private String abstract_;
  private String author;
  private Date dateIngestCompleted;
  private Date dateIngestRequested;
  private Date dateIngestStarted;
  private String docLocation;
  private String keyword;
  private Character statusId;
  private String title;
  private String updpRequestXmlFile;
  private Date dateActiveVersion;
  private String versionChangeLog;
  private Boolean isActiveVersion;
  private Integer versionNumber;
  /**
   * Starts as an empty set so a new request can take children without a null check; Hibernate
   * substitutes its own collection when it loads a request.
   */
  private java.util.Set<UpdpFiles> updpFileses = new java.util.HashSet<>(0);
  private java.util.Set<UpdpRequestCatalog> updpRequestCatalogs = new java.util.HashSet<>(0);
  private java.util.Set<ObservationUpdp> observationUpdps = new java.util.HashSet<>(0);
  
  public UpdpRequest() {
      // NOP
  }

  /**
   * Sets only the non-key fields whose columns are non-null; the optional fields stay null and the
   * three collections keep their empty initial sets.
   */
  public UpdpRequest(String author, Date dateIngestRequested, String keyword, Character statusId, String updpRequestXmlFile) {
    this.author = author;
    this.dateIngestRequested = dateIngestRequested;
    this.keyword = keyword;
    this.statusId = statusId;
    this.updpRequestXmlFile = updpRequestXmlFile;
  }

  /**
   * The child sets are assigned directly rather than copied, so passing null leaves a collection
   * null rather than empty.
   */
  public UpdpRequest(String abstract_, String author, Date dateIngestCompleted, Date dateIngestRequested, Date dateIngestStarted,
      String docLocation, String keyword, Character statusId, String title, String updpRequestXmlFile, Date dateActiveVersion,
      String versionChangeLog, Boolean isActiveVersion, Integer versionNumber, java.util.Set<UpdpFiles> updpFileses,
      java.util.Set<UpdpRequestCatalog> updpRequestCatalogs, java.util.Set<ObservationUpdp> observationUpdps) {
    this.abstract_ = abstract_;
    this.author = author;
    this.dateIngestCompleted = dateIngestCompleted;
    this.dateIngestRequested = dateIngestRequested;
    this.dateIngestStarted = dateIngestStarted;
    this.docLocation = docLocation;
    this.keyword = keyword;
    this.statusId = statusId;
    this.title = title;
    this.updpRequestXmlFile = updpRequestXmlFile;
    this.dateActiveVersion = dateActiveVersion;
    this.versionChangeLog = versionChangeLog;
    this.isActiveVersion = isActiveVersion;
    this.versionNumber = versionNumber;
    this.updpFileses = updpFileses;
    this.updpRequestCatalogs = updpRequestCatalogs;
    this.observationUpdps = observationUpdps;
  }

  /**
   * The key stays null until the entity is persisted, when the next value of the sequence is
   * assigned.
   */
  @SequenceGenerator(name = "generator", sequenceName = "updp.updp_request_oid_seq")
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
  @Column(name = "updp_request_oid", unique = true, nullable = false)
  public Integer getUpdpRequestOid() {
    return updpRequestOid;
  }

  public void setUpdpRequestOid(Integer updpRequestOid) {
    this.updpRequestOid = updpRequestOid;
  }

  /**
   * Field and accessors carry a trailing underscore because abstract is a Java keyword; the column
   * keeps the plain name.
   */
  @Column(name = "abstract")
  public String getAbstract_() {
    return abstract_;
  }

  public void setAbstract_(String abstract_) {
    this.abstract_ = abstract_;
  }

  @Column(name = "author", nullable = false)
  public String getAuthor() {
    return this.author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  /**
   * Stored as a full timestamp and optional, like the started date.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "date_ingest_completed", length = 8)
  public Date getDateIngestCompleted() {
    return dateIngestCompleted;
  }

  public void setDateIngestCompleted(Date dateIngestCompleted) {
    this.dateIngestCompleted = dateIngestCompleted;
  }

  /**
   * This is the only ingest date the mapping requires; the started and completed dates may stay
   * null.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "date_ingest_requested", nullable = false, length = 8)
  public Date getDateIngestRequested() {
    return this.dateIngestRequested;
  }

  public void setDateIngestRequested(Date dateIngestRequested) {
    this.dateIngestRequested = dateIngestRequested;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "date_ingest_started", length = 8)
  public Date getDateIngestStarted() {
    return dateIngestStarted;
  }

  public void setDateIngestStarted(Date dateIngestStarted) {
    this.dateIngestStarted = dateIngestStarted;
  }

  @Column(name = "doc_location", length = 400)
  public String getDocLocation() {
    return docLocation;
  }

  public void setDocLocation(String docLocation) {
    this.docLocation = docLocation;
  }

  @Column(name = "keyword", nullable = false, length = 100)
  public String getKeyword() {
    return this.keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  /**
   * A single-character status code in a one-character column; this class does not check its value.
   */
  @Column(name = "status_id", nullable = false, length = 1)
  public Character getStatusId() {
    return statusId;
  }

  public void setStatusId(Character statusId) {
    this.statusId = statusId;
  }

  @Column(name = "title")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Also declared as the table's unique constraint, so two requests cannot share an XML file name;
   * values are limited to 200 characters.
   */
  @Column(name = "updp_request_xml_file", unique = true, nullable = false, length = 200)
  public String getUpdpRequestXmlFile() {
    return this.updpRequestXmlFile;
  }

  public void setUpdpRequestXmlFile(String updpRequestXmlFile) {
    this.updpRequestXmlFile = updpRequestXmlFile;
  }

  /**
   * TemporalType.DATE keeps only the calendar date, so the time of day is dropped on storage,
   * unlike the ingest timestamps.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "date_active_version", length = 4)
  public Date getDateActiveVersion() {
    return this.dateActiveVersion;
  }

  public void setDateActiveVersion(Date dateActiveVersion) {
    this.dateActiveVersion = dateActiveVersion;
  }

  @Column(name = "version_change_log", length = 400)
  public String getVersionChangeLog() {
    return this.versionChangeLog;
  }

  public void setVersionChangeLog(String versionChangeLog) {
    this.versionChangeLog = versionChangeLog;
  }

  /**
   * Uses a boxed Boolean, so null is possible as a third state alongside true and false.
   */
  @Column(name = "is_active_version")
  public Boolean getIsActiveVersion() {
    return this.isActiveVersion;
  }

  public void setIsActiveVersion(Boolean isActiveVersion) {
    this.isActiveVersion = isActiveVersion;
  }

  @Column(name = "version_number")
  public Integer getVersionNumber() {
    return this.versionNumber;
  }

  public void setVersionNumber(Integer versionNumber) {
    this.versionNumber = versionNumber;
  }

  /**
   * The UpdpFiles side owns this link through its updpRequest property. Adding a file to this set
   * without setting that property on the file therefore does not link it in the database. A save
   * or update of the request cascades to the files.
   */
  @OneToMany(fetch = FetchType.LAZY, mappedBy = "updpRequest")
  @Cascade(value = { org.hibernate.annotations.CascadeType.SAVE_UPDATE })
  public java.util.Set<UpdpFiles> getUpdpFileses() {
    return this.updpFileses;
  }

  public void setUpdpFileses(java.util.Set<UpdpFiles> updpFileses) {
    this.updpFileses = updpFileses;
  }

  /**
   * Uses the same ownership and SAVE_UPDATE cascade as the file set, applied to catalog entries.
   */
  @OneToMany(fetch = FetchType.LAZY, mappedBy = "updpRequest")
  @Cascade(value = { org.hibernate.annotations.CascadeType.SAVE_UPDATE })
  public java.util.Set<UpdpRequestCatalog> getUpdpRequestCatalogs() {
    return this.updpRequestCatalogs;
  }

  public void setUpdpRequestCatalogs(java.util.Set<UpdpRequestCatalog> updpRequestCatalogs) {
    this.updpRequestCatalogs = updpRequestCatalogs;
  }

  /**
   * An inverse side with no cascade, so each ObservationUpdp has to be persisted through its own
   * save.
   */
  @OneToMany(fetch = FetchType.LAZY, mappedBy = "updpRequest")
  public java.util.Set<ObservationUpdp> getObservationUpdps() {
    return this.observationUpdps;
  }

  public void setObservationUpdps(java.util.Set<ObservationUpdp> observationUpdps) {
    this.observationUpdps = observationUpdps;
  }
}
