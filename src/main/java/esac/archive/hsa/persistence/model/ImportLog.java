/*
 * Maps one row of hsa.import_log as a JPA entity describing an import. It holds a name, a
 * requested observation id and file name, a one-character status, an active flag, a completion
 * timestamp and the Origin it came from. Every column is held in a wrapper type, so NULL columns
 * load as null. The origin is linked through origin_oid and fetched lazily.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Row of hsa.import_log. One import request. Status 'P' is pending and 'C' completed.
 */
@Entity
@Table(name="import_log",
    schema="hsa"
)
public class ImportLog implements Serializable {

    private Integer importLogOid;
    private String name;
    private String reqObsId;
    private String reqFilename;
    private Character status;
    private Boolean isActive;
    private Date dateImportCompleted;
    private Origin origin;

    public ImportLog() {
    }

    /**
     * The key is null on a new instance until persisting draws the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.import_log_import_log_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="import_log_oid", unique=true, nullable=false)
    public Integer getImportLogOid() {
        return this.importLogOid;
    }

    public void setImportLogOid(Integer importLogOid) {
        this.importLogOid = importLogOid;
    }

    @Column(name="name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name="req_obs_id")
    public String getReqObsId() {
        return this.reqObsId;
    }

    public void setReqObsId(String reqObsId) {
        this.reqObsId = reqObsId;
    }

    @Column(name="req_filename")
    public String getReqFilename() {
        return this.reqFilename;
    }

    public void setReqFilename(String reqFilename) {
        this.reqFilename = reqFilename;
    }

    /**
     * Maps a single-character column to a Character. Compare it with equals or after a null check:
     * an unset status loads as null, and unboxing it to char throws NullPointerException.
     */
    @Column(name="status")
    public Character getStatus() {
        return this.status;
    }

    public void setStatus(Character status) {
        this.status = status;
    }

    /**
     * The Boolean wrapper keeps NULL apart from false. A test such as if (getIsActive()) throws
     * NullPointerException when the column is NULL.
     */
    @Column(name="is_active")
    public Boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day; the value stays null until it is set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="date_import_completed")
    public Date getDateImportCompleted() {
        return this.dateImportCompleted;
    }

    public void setDateImportCompleted(Date dateImportCompleted) {
        this.dateImportCompleted = dateImportCompleted;
    }

    /**
     * Many import logs may reference one Origin. The lazy getter can return a proxy that can be
     * initialized only while the persistence context that loaded this row is still open.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="origin_oid")
    public Origin getOrigin() {
        return this.origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }
}
