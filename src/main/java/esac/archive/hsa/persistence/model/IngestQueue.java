/*
 * Maps one row of hsa.ingest_queue as a JPA entity recording an ingest job. It holds the ImportLog
 * it belongs to, a one-character status, active and parallel flags, and a completion timestamp.
 * The import log is linked through import_log_oid and fetched lazily.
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
 * Row of hsa.ingest_queue. One ingest request of an import. Status 'P' is pending and 'C' completed.
 */
@Entity
@Table(name="ingest_queue",
    schema="hsa"
)
public class IngestQueue implements Serializable {

    private Integer ingestQueueOid;
    private ImportLog importLog;
    private Character status;
    private Boolean isActive;
    private Boolean isParallel;
    private Date dateIngestCompleted;

    public IngestQueue() {
    }

    /**
     * The key is null on a new instance until persisting takes the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.ingest_queue_ingest_queue_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="ingest_queue_oid", unique=true, nullable=false)
    public Integer getIngestQueueOid() {
        return this.ingestQueueOid;
    }

    public void setIngestQueueOid(Integer ingestQueueOid) {
        this.ingestQueueOid = ingestQueueOid;
    }

    /**
     * Many queue rows can reference one ImportLog. The getter may return a lazy proxy, and
     * navigating further from it, for example to its origin, triggers more loads that need an open
     * persistence context.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="import_log_oid")
    public ImportLog getImportLog() {
        return this.importLog;
    }

    public void setImportLog(ImportLog importLog) {
        this.importLog = importLog;
    }

    /**
     * This field is a Character, so a NULL status loads as null and unboxing it to char throws
     * NullPointerException.
     */
    @Column(name="status")
    public Character getStatus() {
        return this.status;
    }

    public void setStatus(Character status) {
        this.status = status;
    }

    @Column(name="is_active")
    public Boolean getIsActive() {
        return this.isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * The Boolean wrapper gives three states loaded from the column: true, false and null.
     */
    @Column(name="is_parallel")
    public Boolean getIsParallel() {
        return this.isParallel;
    }

    public void setIsParallel(Boolean isParallel) {
        this.isParallel = isParallel;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date; the value stays null until it is set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="date_ingest_completed")
    public Date getDateIngestCompleted() {
        return this.dateIngestCompleted;
    }

    public void setDateIngestCompleted(Date dateIngestCompleted) {
        this.dateIngestCompleted = dateIngestCompleted;
    }
}
